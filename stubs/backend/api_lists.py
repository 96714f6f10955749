"""Shopping lists (PurchaseLists) of the shop's mobile API with their items and the list option,
the account's counters, device registrations for push messages, the Salesforce event intake and
the file download host (order confirmations, invoices and insurance terms as small PDFs)."""
import uuid

import accounts
import baskets
import catalog
from accounts import errors, needs_user
from core import STATE, Answer, iso, now, ok, route

STATE.setdefault('lists', {})             # list id -> list
STATE.setdefault('devices', {})           # registration id -> registration
STATE.setdefault('salesforceEvents', [])
LIST_OPTIONS = ('SaveToLastUsed', 'AskWhichList')
MAX_NAME = 50


def lists_of(account):
    return [x for x in STATE['lists'].values() if x['owner'] == account['id']]


def web_url(lst):
    return 'https://www.shop.example/lists/%s' % lst['id']


def product_web_url(p):
    return 'https://www.shop.example/product/%s' % p['id']


def list_items(lst):
    return [(catalog.product(i['productId']), i['count']) for i in lst['items'] if catalog.product(i['productId'])]


def list_total(lst):
    return sum(catalog.price(p) * n for p, n in list_items(lst))


def info_json(lst):
    return {'Id': lst['id'], 'Name': lst['name'], 'LastUpdate': iso(lst['updated']),
            'ProductItems': [{'Id': p['id'], 'Name': p['name'], 'MainPhoto': catalog.photo(p), 'WebUrl': product_web_url(p),
                              'Price': catalog.price(p), 'Producer': catalog.producer_header(p)} for p, _ in list_items(lst)],
            'TotalPrice': catalog.money(list_total(lst)), 'PartnerId': 0, 'WebUrl': web_url(lst)}


def details_json(lst, account):
    items = []
    for p, n in list_items(lst):
        items.append({'Count': n, 'AvailabilityStatus': catalog.availability_status(p), 'Id': p['id'], 'Name': p['name'],
                      'PriceInfo': catalog.price_info(p), 'Producer': catalog.producer_header(p),
                      'Category': catalog.category_header(p['category']), 'MainPhoto': catalog.photo(p), 'IsEsd': False,
                      'PromotionInfo': catalog.promotion_info(p), 'PromotionGainValue': catalog.gain(p)})
    return {'Id': lst['id'], 'Name': lst['name'], 'LastUpdate': iso(lst['updated']), 'ProductItems': items,
            'TotalPrice': catalog.money(list_total(lst)), 'WebUrl': web_url(lst), 'IsOwner': lst['owner'] == account['id']}


def name_problem(name, account, own_id=None):
    name = (name or '').strip()
    if not name:
        return 'Required', 'Name the list.'
    if len(name) > MAX_NAME:
        return 'NameTooLong', 'A list name has at most %d characters.' % MAX_NAME
    if any(x['name'].lower() == name.lower() and x['id'] != own_id for x in lists_of(account)):
        return 'NameAlreadyUsed', 'You already have a list named %s.' % name
    return None


def item_problems(items):
    for i in items:
        if catalog.product(i.get('ProductId')) is None:
            return [('ProductNotFound', 'There is no product %s.' % i.get('ProductId'), 'ProductId')]
        if not isinstance(i.get('Count'), int) or i['Count'] < 1:
            return [('InvalidCount', 'The count must be at least 1.', 'Count')]
    return []


def merged(items):
    out = {}
    for i in items:
        out[str(i['ProductId'])] = out.get(str(i['ProductId']), 0) + i['Count']
    return [{'productId': k, 'count': v} for k, v in out.items()]


def own_list(req, account, key='id'):
    lst = STATE['lists'].get(req.params.get(key) if key in req.params else key)
    if lst is None or lst['owner'] != account['id']:
        return None, errors(404, [('NotFound', 'There is no such list.', 'Id')])
    return lst, None


# ---- shopping lists ---------------------------------------------------------------------------

@route('GET', r'PurchaseLists')
@needs_user
def get_lists(req, account):
    items = sorted(lists_of(account), key=lambda x: x['updated'], reverse=True)
    sort = (req.arg('purchaseListsQuery.sort') or '').split()
    if sort:
        keys = {'name': lambda x: x['name'].lower(), 'lastupdate': lambda x: x['updated'],
                'createtime': lambda x: x['created']}
        if sort[0].lower() not in keys:
            return errors(400, [('InvalidSort', 'Unknown sort: %s' % sort[0], 'sort')])
        items = sorted(items, key=keys[sort[0].lower()], reverse=len(sort) > 1 and sort[1].lower() == 'desc')
    try:
        page, total, pages, current = catalog.paged(items, req.arg('purchaseListsQuery.pagination.pageSize'),
                                                    req.arg('purchaseListsQuery.pagination.currentPage'))
    except ValueError:
        return errors(400, [('InvalidPagination', 'Bad paging.', 'pagination')])
    return ok({'Items': [info_json(x) for x in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


@route('GET', r'PurchaseLists/Options')
@needs_user
def get_list_options(req, account):
    return ok({'OptionType': account['listOption']})


@route('PUT', r'PurchaseLists/Options')
@needs_user
def set_list_options(req, account):
    option = req.json().get('OptionType')
    if option not in LIST_OPTIONS:
        return errors(400, [('InvalidOption', 'Unknown option: %s' % option, 'OptionType')])
    account['listOption'] = option
    return ok(None)


@route('GET', r'PurchaseLists/(?P<id>[^/]+)')
@needs_user
def get_list(req, account):
    lst, err = own_list(req, account)
    return err or ok(details_json(lst, account))


@route('POST', r'PurchaseLists')
@needs_user
def create_list(req, account):
    body = req.json()
    problem = name_problem(body.get('Name'), account)
    problems = [(problem[0], problem[1], 'Name')] if problem else []
    problems += item_problems(body.get('Items') or [])
    items = merged(body.get('Items') or [])
    parent = body.get('ParentPurchaseListId')
    if parent:
        src = STATE['lists'].get(parent)
        if src is None or src['owner'] != account['id']:
            problems.append(('NotFound', 'There is no list %s to copy.' % parent, 'ParentPurchaseListId'))
        elif not items:
            items = [dict(i) for i in src['items']]
    if problems:
        return errors(400, problems)
    lst = {'id': str(uuid.uuid4()), 'owner': account['id'], 'name': body['Name'].strip(), 'items': items,
           'created': now(), 'updated': now()}
    STATE['lists'][lst['id']] = lst
    return ok(info_json(lst))


@route('PUT', r'PurchaseLists')
@needs_user
def update_list(req, account):
    body = req.json()
    lst = STATE['lists'].get(body.get('Id'))
    if lst is None or lst['owner'] != account['id']:
        return errors(404, [('NotFound', 'There is no such list.', 'Id')])
    problem = name_problem(body.get('Name'), account, lst['id'])
    problems = [(problem[0], problem[1], 'Name')] if problem else []
    problems += item_problems(body.get('Items') or [])
    if problems:
        return errors(400, problems)
    lst.update(name=body['Name'].strip(), items=merged(body.get('Items') or []), updated=now())
    return ok(details_json(lst, account))


@route('DELETE', r'PurchaseLists/(?P<id>[^/]+)')
@needs_user
def delete_list(req, account):
    lst, err = own_list(req, account)
    if err:
        return err
    del STATE['lists'][lst['id']]
    return ok(None)


@route('POST', r'PurchaseLists/(?P<id>[^/]+)/Items')
@needs_user
def add_list_item(req, account):
    lst, err = own_list(req, account)
    if err:
        return err
    item = (req.json().get('Item') or {})
    problems = item_problems([item])
    if problems:
        return errors(400, problems)
    lst['items'] = merged([{'ProductId': i['productId'], 'Count': i['count']} for i in lst['items']] + [item])
    lst['updated'] = now()
    return ok(None)


@route('DELETE', r'PurchaseLists/(?P<id>[^/]+)/Items')
@needs_user
def remove_list_item(req, account):
    lst, err = own_list(req, account)
    if err:
        return err
    pid = req.arg('productId')
    if not any(i['productId'] == pid for i in lst['items']):
        return errors(404, [('NotFound', 'The list has no product %s.' % pid, 'productId')])
    lst['items'] = [i for i in lst['items'] if i['productId'] != pid]
    lst['updated'] = now()
    return ok(None)


# ---- counters, device registrations, Salesforce ----------------------------------------------------

@route('GET', r'Counters')
@needs_user
def counters(req, account):
    import api_orders
    try:
        import api_products
        to_evaluate = len(api_products.to_evaluate(req))
    except (ImportError, AttributeError):
        to_evaluate = len({x['product'] for x in api_orders.ordered_products(account)})
    repay = sum(1 for o in api_orders.orders_of(account) if api_orders.repayable(o))
    return ok({'Counters': {'products_to_evaluate': to_evaluate, 'orders_possible_to_repayment_via_dotpay': repay},
               'TotalValue': to_evaluate + repay})


@route('POST', r'DeviceRegistrations')
def register_device(req):
    body = req.json()
    if not (body.get('DeviceName') or '').strip() or not (body.get('Platform') or '').strip():
        return errors(400, [('Required', 'Name the device and its platform.', 'DeviceName')])
    reg_id = body.get('DeviceRegistrationId') or str(uuid.uuid4())
    user = accounts.user_for(req)
    STATE['devices'][reg_id] = {'handle': body.get('Handle'), 'name': body['DeviceName'], 'platform': body['Platform'],
                                'channels': body.get('Channels') or [], 'account': user['id'] if user else None,
                                'updated': now()}
    return ok({'DeviceRegistrationId': reg_id})


@route('POST', r'api/Event/Salesforce', host='api.store.example', shop=False)
def salesforce_events(req):
    events = req.json()
    if not isinstance(events, list):
        return errors(400, [('InvalidRequest', 'Send a list of events.', None)])
    STATE['salesforceEvents'].extend(events)
    return ok(None)


# ---- file downloads -----------------------------------------------------------------------------

def pdf(lines):
    """A one-page PDF that shows the lines of text."""
    text = 'BT /F1 11 Tf 50 790 Td 14 TL ' + ' '.join(
        '(%s) \'' % l.replace('\\', '\\\\').replace('(', '\\(').replace(')', '\\)') for l in lines) + ' ET'
    text = text.encode('latin-1', 'replace')
    objects = [b'<< /Type /Catalog /Pages 2 0 R >>',
               b'<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
               b'<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R '
               b'/Resources << /Font << /F1 5 0 R >> >> >>',
               b'<< /Length %d >>\nstream\n' % len(text) + text + b'\nendstream',
               b'<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out = b'%PDF-1.4\n'
    offsets = []
    for n, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b'%d 0 obj\n' % n + body + b'\nendobj\n'
    xref = len(out)
    out += b'xref\n0 %d\n0000000000 65535 f \n' % (len(objects) + 1)
    out += b''.join(b'%010d 00000 n \n' % o for o in offsets)
    out += b'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objects) + 1, xref)
    return out


def order_lines(order, title):
    lines = [title, 'Order %s of %s' % (order['number'], iso(order['created'])[:10]), '']
    for i in order['basket']['Items']:
        lines.append('%d x %s   %.2f zl' % (i['Count'], i['ProductHeader']['Name'], i['Price']['GrossValue'] * i['Count']))
    t = order['header']['TotalPrice']
    lines += ['', 'Net %.2f zl   VAT %.2f zl   Total %.2f zl' % (t['NetValue'], t['TaxValue'], t['GrossValue'])]
    return lines


@route('GET', r'files/(?P<name>[a-z0-9-]+)\.pdf', host='mobileapi.shop.example', shop=False)
def download(req):
    import api_orders
    name = req.params['name']
    parts = name.split('-')
    if len(parts) == 3 and parts[0] in ('order', 'invoice'):
        kind, oid, key = parts
        order = STATE['orders'].get(oid)
        if order is None or order['docKey'] != key or (kind == 'invoice' and not api_orders.sent(order)):
            return errors(404, [('NotFound', 'There is no such document.', 'Url')])
        title = 'Invoice' if kind == 'invoice' else 'Order confirmation'
        return Answer(200, pdf(order_lines(order, title)), 'application/pdf')
    for company in baskets.INSURANCE['companies']:
        for d in company['Documents']:
            if d['file'] == name:
                return Answer(200, pdf([company['Name'], d['Name'], '', 'Variants:'] +
                                       ['%s (%s)' % (v['FullName'], v['Type']) for v in company['Variants']]),
                              'application/pdf')
    return errors(404, [('NotFound', 'There is no such document.', 'Url')])
