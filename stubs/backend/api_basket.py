"""Basket endpoints of the shop's mobile API (create, get, update, items, options, additions,
insurance, the v3 checkout and its stores), the gift-card check and the SalesMaster2 calculations.
The basket and checkout logic is in baskets.py."""
import re

import accounts
import baskets
import catalog
import core
from accounts import errors
from baskets import CHECKOUT
from core import STATE, Answer, iso, ok, route

STATE.setdefault('giftCards', {c['Number']: c['Balance'] for c in CHECKOUT['giftCards']})  # number -> balance
STATE.setdefault('giftCardTokens', {})    # access token -> {'number', 'balance'}
STATE.setdefault('calculations', [])


def api_error(status, code, message, context=None):
    """The single ApiError body that the v3 checkout calls answer errors with."""
    return Answer(status, {'Code': code, 'Message': message, 'Context': context})


def no_basket(token):
    # No error items: the app then drops its basket token without bothering the user and makes a
    # new basket.
    return Answer(404, {'Errors': [], 'Message': None})


def basket_for(req):
    """(basket, None) for the request's basket token, or (None, the error answer)."""
    user = accounts.user_for(req)
    if req.bearer() and user is None:
        return None, accounts.unauthorized(req)
    b = baskets.find(req.params['token'])
    if b is None:
        return None, no_basket(req.params['token'])
    if b['owner'] is not None and (user is None or user['id'] != b['owner']):
        return None, no_basket(req.params['token'])
    return b, None


# ---- box prizes ------------------------------------------------------------------------------

def box_prize(req, pid):
    """The box prize (see api_box.py) the asker drew for a product and has not bought yet, as a
    basket item keeps it, or None."""
    try:
        import api_box
    except ImportError:
        return None
    for r in api_box.mine(req):
        if r['product'] == str(pid) and not r.get('bought'):
            rarity = api_box.ITEMS[r['item']][1]['rarity']
            return {'rolled': r['id'], 'price': api_box.box_price_for(req, pid),
                    'json': {'ProductId': str(pid), 'BoxRarity': api_box.rarity(rarity), 'RollDate': iso(r['rolled']),
                             'ExpireDate': iso(r['expires'])}}
    return None


def box_problems(req, b, updates, adding=False):
    """A box prize is for one piece: more of it needs the app's consent (SkipValidations: Box), which
    drops the prize for the normal price."""
    for u in updates:
        prize = box_prize(req, u.get('ProductId'))
        if prize is None:
            continue
        have = next((i for i in b['items'] if i['productId'] == str(u['ProductId'])), None)
        skip = 'Box' in (u.get('SkipValidations') or [])
        if adding and have is not None and have.get('box') and not skip:
            return [('BasketBoxProductAlreadyExist', 'The prize product is already in the basket.', 'ProductId')]
        if (u.get('Count') or 0) > 1 and not skip:
            return [('BasketTooManyBoxProducts', 'The box price is for one piece.', 'Count')]
    return []


def prize_valid(prize):
    import api_box
    r = next((x for x in api_box.S['rolled'] if x['id'] == prize['rolled']), None)
    return r is not None and not r.get('bought') and r['expires'] > core.now()


def set_boxes(req, b):
    """Puts the asker's prizes on the basket's items (one piece each); a prize stays while it is
    valid (a guest names the prizes only when changing the basket) and goes when it expires."""
    for item in b['items']:
        prize = box_prize(req, item['productId']) or (item.get('box') if item.get('box') and prize_valid(item['box']) else None)
        item['box'] = prize if prize and item['count'] == 1 else None


# ---- updates --------------------------------------------------------------------------------

def item_problems(updates):
    out = []
    for u in updates:
        p = catalog.product(u.get('ProductId'))
        count = u.get('Count')
        if p is None:
            out.append(('ProductNotFound', 'There is no product %s.' % u.get('ProductId'), 'ProductId'))
        elif not isinstance(count, int) or count < 0:
            out.append(('InvalidCount', 'The count must be a whole number.', 'Count'))
        elif count and not catalog.available(p):
            out.append(('ProductNotAvailable', '%s is not available.' % p['name'], 'ProductId'))
        elif count > baskets.item_limit(p):
            out.append(('ProductCountExceeded', 'Only %d pieces of %s are available.' % (baskets.item_limit(p), p['name']), 'Count'))
    return out


def set_items(b, updates):
    old = {item['productId']: item for item in b['items']}
    items = []
    for u in updates:
        if not u['Count']:
            continue
        pid = str(u['ProductId'])
        item = old.get(pid) or {'id': str(accounts.next_id('basketItem', 1)), 'productId': pid, 'children': [],
                                'insurance': None, 'campaign': u.get('CampaignId')}
        item['count'] = u['Count']
        if 'ChildItems' in u:
            item['children'] = baskets.children_from(u['ChildItems'])
        if item['insurance']:
            item['insurance']['count'] = min(item['insurance']['count'], item['count'])
        items.append(item)
    b['items'] = items


def apply_update(req, b, body):
    """Applies a BasketUpdate (keys left out stay as they are, a null clears); an error answer or None."""
    if body.get('Items'):
        problems = item_problems(body['Items']) or box_problems(req, b, body['Items'])
        if problems:
            return errors(400, problems)
    if body.get('Options'):
        unknown = [o.get('Code') for o in body['Options'] if o.get('Code') not in baskets.OPTIONS]
        if unknown:
            return errors(400, [('OptionNotFound', 'There is no option %s.' % unknown[0], 'Code')])
    codes = [c.get('Value', '').strip().upper() for c in body.get('PromotionCodes') or [] if c.get('Value', '').strip()]
    if 'Items' in body:
        set_items(b, body['Items'] or [])
    for code in codes:
        problem = baskets.promo_problem(b, code)
        if problem:
            return errors(400, [(problem[0], problem[1], 'PromotionCodes')])
    if 'PromotionCodes' in body:
        b['promoCodes'] = codes
    if 'Options' in body:
        b['options'] = [{'Code': o['Code'], 'AssignedProductId': o.get('AssignedProductId'),
                         'InsurancePreferredContactDateTime': o.get('InsurancePreferredContactDateTime')}
                        for o in body['Options'] or []]
    if 'AdditionalServicesIds' in body:
        known = {v['Id'] for s in baskets.allowed_services(b) for v in s['variants']}
        unknown = [i for i in body['AdditionalServicesIds'] or [] if i not in known]
        if unknown:
            return errors(400, [('AdditionalServiceNotFound', 'There is no service %s for this basket.' % unknown[0], 'AdditionalServicesIds')])
        b['services'] = list(body['AdditionalServicesIds'] or [])
    if 'Comment' in body:
        b['comment'] = body['Comment']
    set_boxes(req, b)
    return None


# ---- baskets --------------------------------------------------------------------------------

@route('POST', r'Baskets')
def create_basket(req):
    user = accounts.user_for(req)
    if req.bearer() and user is None:
        return accounts.unauthorized(req)
    b = baskets.new_basket(user['id'] if user else None)
    problem = apply_update(req, b, req.json())
    if problem:
        del STATE['baskets'][b['token']]
        return problem
    if user:
        user['baskets'].insert(0, b['token'])
    return ok(baskets.basket_json(b))


@route('GET', r'Baskets/(?P<token>[^/]+)')
def get_basket(req):
    b, err = basket_for(req)
    if err:
        return err
    set_boxes(req, b)
    return ok(baskets.basket_json(b))


@route('PATCH', r'Baskets/(?P<token>[^/]+)')
def update_basket(req):
    b, err = basket_for(req)
    if err:
        return err
    return apply_update(req, b, req.json()) or ok(baskets.basket_json(b))


@route('POST', r'Baskets/(?P<token>[^/]+)/Items')
def add_item(req):
    b, err = basket_for(req)
    if err:
        return err
    u = req.json()
    pid = str(u.get('ProductId'))
    have = next((item['count'] for item in b['items'] if item['productId'] == pid), 0)
    problems = item_problems([dict(u, Count=have + (u.get('Count') or 0))])
    if not u.get('Count') or u['Count'] < 1:
        problems.append(('InvalidCount', 'Add at least one piece.', 'Count'))
    problems = problems or box_problems(req, b, [dict(u, Count=have + u['Count'])], adding=True)
    if problems:
        return errors(400, problems)
    children = baskets.children_from(u['ChildItems']) if u.get('ChildItems') else None
    baskets.add_item(b, pid, u['Count'], children, u.get('CampaignId'))
    set_boxes(req, b)
    return ok(None)


@route('POST', r'Baskets/(?P<token>[^/]+)/Options')
def set_options(req):
    b, err = basket_for(req)
    if err:
        return err
    body = req.json()
    return apply_update(req, b, {'Options': body if isinstance(body, list) else []}) or ok(None)


@route('GET', r'Baskets/(?P<token>[^/]+)/Additions/(?P<id>[^/]+)')
def get_addition(req):
    b, err = basket_for(req)
    if err:
        return err
    a = baskets.ADDITIONS.get(req.params['id'])
    if a is None:
        return errors(404, [('NotFound', 'There is no addition %s.' % req.params['id'], 'additionId')])
    if a['Type'] == 'Complex':
        choices = [p for p in catalog.CATALOG['products'] if p['category'] in a.get('oneOfCategories', []) and catalog.available(p)]
        entries = [{'ProductId': p['id'], 'Name': p['name'], 'Price': catalog.price(p),
                    'ProductDetails': {'CategorySingularName': catalog.CATEGORIES[p['category']]['singular'],
                                       'ProducerName': catalog.PRODUCERS[p['producer']]['name']},
                    'FeatureValues': None, 'ExtendsWith': None, 'MainPhoto': catalog.photo(p)} for p in choices]
    else:
        entries = [{'ProductId': None, 'Name': a['Name'], 'Price': a['Price'], 'ProductDetails': None,
                    'FeatureValues': None, 'ExtendsWith': None, 'MainPhoto': None}]
    low = min((e['Price'] for e in entries), default=0.0)
    return ok({'Title': a['Title'], 'SubTitle': a['Name'], 'Description': a['Description'],
               'TotalPriceDescription': 'From %.2f zł a piece' % low, 'RegulationsText': None, 'Tooltip': a['Tooltip'],
               'RegulationsUrl': a['RegulationsUrl'], 'ExtendsWith': [{'Features': None, 'OneOf': entries, 'NoneOrOneOf': None}]})


# ---- insurance ----------------------------------------------------------------------------

def find_item(b, key):
    return next((i for i in b['items'] if i['id'] == str(key)), None) or \
        next((i for i in b['items'] if i['productId'] == str(key)), None)


@route('GET', r'Baskets/(?P<token>[^/]+)/Insurance/(?P<id>[^/]+)')
def insurance_offers(req):
    b, err = basket_for(req)
    if err:
        return err
    item = find_item(b, req.params['id'])
    p = catalog.product(item['productId'] if item else req.params['id'])
    if p is None or not baskets.insurable(p):
        return errors(404, [('NotFound', 'There is no insurance for this product.', 'ProductId')])
    variants = baskets.insurance_variants(p)
    companies = []
    for c in baskets.INSURANCE['companies']:
        if p['category'] not in c['categories']:
            continue
        period = lambda v: [{'Length': x['Length'], 'Type': x['Type']} for x in v['Periods']]
        extra = lambda v: [{'Description': e['Description'], 'FullDescription': e['FullDescription'],
                            'Price': variants[baskets.extra_code(v, e)][2], 'FullPrice': variants[baskets.extra_code(v, e)][2],
                            'Code': baskets.extra_code(v, e), 'PeriodDescriptions': period(e)}
                           for e in c.get('ExtraCoverage', [])]
        companies.append({
            'Documents': [{'Link': '%s/mobileapi.shop.example/files/%s.pdf' % (catalog.core.ORIGIN, d['file']),
                           'Name': d['Name'], 'Type': d['Type']} for d in c['Documents']],
            'Name': c['Name'], 'Code': c['Code'], 'VariantSelection': c['VariantSelection'],
            'Variants': [{'Name': v['Name'], 'FullName': v['FullName'], 'Code': v['Code'], 'Price': variants[v['Code']][2],
                          'DailyPrice': round(variants[v['Code']][2] / (30 * v['Periods'][0]['Length']), 2),
                          'Type': v['Type'], 'Priority': v['Priority'], 'PeriodsDescriptions': period(v),
                          'ExtraCoverage': extra(v)} for v in c['Variants']],
            'NumberOfTranches': c['NumberOfTranches']})
    return ok({'BasketToken': b['token'], 'ProductId': p['id'], 'WarrantyLength': baskets.INSURANCE['warrantyMonths'],
               'InsuranceCompanies': companies})


@route('PUT', r'Baskets/(?P<token>[^/]+)/Insurance')
def update_insurance(req):
    b, err = basket_for(req)
    if err:
        return err
    u = req.json()
    item = find_item(b, u.get('BasketItemId'))
    if item is None or item['productId'] != str(u.get('ProductId')):
        return errors(404, [('NotFound', 'The basket has no such item.', 'BasketItemId')])
    variants = baskets.insurance_variants(catalog.product(item['productId']))
    codes = u.get('InsuranceCodes') or []
    unknown = [c for c in codes if c not in variants]
    if unknown:
        return errors(400, [('InsuranceNotFound', 'There is no insurance %s for this product.' % unknown[0], 'InsuranceCodes')])
    count = u.get('ProductCount') or item['count']
    if count > item['count']:
        return errors(400, [('InvalidCount', 'Only %d pieces are in the basket.' % item['count'], 'ProductCount')])
    item['insurance'] = {'codes': codes, 'count': count} if codes else None
    return ok(None)


@route('DELETE', r'Baskets/(?P<token>[^/]+)/Insurance/(?P<id>[^/]+)/InsuranceCode/(?P<code>[^/]+)')
def delete_insurance_code(req):
    b, err = basket_for(req)
    if err:
        return err
    item = find_item(b, req.params['id'])
    if item is None or not item['insurance'] or req.params['code'] not in item['insurance']['codes']:
        return errors(404, [('NotFound', 'The item has no such insurance.', 'InsuranceCode')])
    item['insurance']['codes'].remove(req.params['code'])
    if not item['insurance']['codes']:
        item['insurance'] = None
    return ok(None)


@route('POST', r'Baskets/(?P<token>[^/]+)/Checkout/Insurance/AccountNumber')
def post_account_number(req):
    b, err = basket_for(req)
    if err:
        return err
    body = req.json()
    pesel, regon = body.get('Pesel'), body.get('Regon')
    if pesel and not re.fullmatch(r'\d{11}', pesel):
        return errors(400, [('InvalidPesel', 'A PESEL number has 11 digits.', 'Pesel')])
    if regon and not re.fullmatch(r'\d{9}|\d{14}', regon):
        return errors(400, [('InvalidRegon', 'A REGON number has 9 or 14 digits.', 'Regon')])
    if not pesel and not regon:
        return errors(400, [('Required', 'Give a PESEL or REGON number.', 'Pesel')])
    b['accountNumber'] = True
    return ok(None)


@route('DELETE', r'Baskets/(?P<token>[^/]+)/Checkout/Insurance/AccountNumber')
def delete_account_number(req):
    b, err = basket_for(req)
    if err:
        return err
    b['accountNumber'] = False
    return ok(None)


# ---- the v3 checkout --------------------------------------------------------------------------

def checkout_basket(req):
    b = baskets.find(req.params['token'])
    user = accounts.user_for(req)
    if req.bearer() and user is None:
        return None, accounts.unauthorized(req)
    if b is None or (b['owner'] is not None and (user is None or user['id'] != b['owner'])):
        return None, api_error(404, 'NotFound', 'There is no basket %s.' % req.params['token'], 'basketToken')
    if not b['items']:
        return None, api_error(409, 'BasketEmpty', 'The basket is empty.', 'basketToken')
    baskets.prefill(b, user)
    return b, None


def merge_recipient(co, r, user):
    if r is None:
        co['recipient'] = None
        return
    cur = dict(co['recipient'] or {})
    if r.get('ResourceId') and user:
        profile = next((p for p in user['shipmentProfiles'] if p['ResourceId'] == r['ResourceId']), None)
        if profile:
            cur = {'ResourceId': profile['ResourceId'], 'Name': profile.get('RecipientName'), 'Email': profile.get('Email'),
                   'PhoneNumber': profile.get('PhoneNumber'),
                   'Address': baskets.profile_address(profile) if profile.get('Lines') else None}
    for k in ('Name', 'Email', 'PhoneNumber', 'Address'):
        if k in r:
            cur[k] = r[k]
    co['recipient'] = cur


def merge_invoice(co, inv, user):
    if inv is None:
        co['invoice'] = None
        return
    cur = dict(co['invoice'] or {})
    if inv.get('ResourceId') and user:
        profile = next((p for p in user['invoiceProfiles'] if p['ResourceId'] == inv['ResourceId']), None)
        if profile:
            d = profile['Data']
            cur = {'ResourceId': profile['ResourceId'], 'Name': d['CustomerName'], 'TaxNumber': d.get('TaxNumber'),
                   'Address': {'Street': d['Address'], 'Country': 'PL', 'City': d['City'], 'PostCode': d['PostCode']}}
    for k in ('Name', 'Address', 'TaxNumber'):
        if k in inv:
            cur[k] = inv[k]
    co['invoice'] = cur


def merge_method(co, m):
    if m is None:
        co.update(group=None, shipper=None, range=None, department=None, point=None)
        return
    group = m.get('DeliveryGroup')
    if group != co['group']:
        co.update(group=group, shipper=None, range=None, department=None, point=None)
    sub = m.get(group) or {}   # the group's own part: Courier, InPost, Department, ...
    if 'DeliveryDateRange' in sub:
        co['range'] = sub['DeliveryDateRange']
    if 'Shipper' in sub:
        co['shipper'] = sub['Shipper']
    if 'DepartmentId' in sub:
        co['department'] = str(sub['DepartmentId']) if sub['DepartmentId'] is not None else None
    if 'PointId' in sub:
        co['point'] = sub['PointId']


def apply_patch(b, params, user):
    co = b['checkout']
    if 'ShipmentParams' in params:
        sp = params['ShipmentParams']
        if sp is None:
            co.update(group=None, shipper=None, range=None, department=None, point=None, recipient=None)
        else:
            if 'ShipmentMethod' in sp:
                merge_method(co, sp['ShipmentMethod'])
            if 'Recipient' in sp:
                merge_recipient(co, sp['Recipient'], user)
    if 'PaymentParams' in params:
        pp = params['PaymentParams']
        if pp is None:
            co['payment'] = None
        else:
            old = co['payment'] or {}
            gift = pp['GiftCardPayment'].get('AccessTokens') if pp.get('GiftCardPayment') else old.get('GiftCards')
            if 'GiftCardPayment' in pp and pp['GiftCardPayment'] is None:
                gift = None
            co['payment'] = {'PaymentMethodId': pp['PaymentMethodId'],
                             'InstallmentPayment': pp.get('InstallmentPayment'),
                             'TransferPayment': pp.get('TransferPayment'), 'GiftCards': gift}
    if 'InvoiceParams' in params:
        merge_invoice(co, params['InvoiceParams'], user)
    if 'BuyerType' in params:
        co['buyer'] = params['BuyerType'] or 'Private'
    if 'Comment' in params:
        co['comment'] = params['Comment']


def gift_card_alerts(b):
    pay = b['checkout']['payment'] or {}
    bad = [t for t in pay.get('GiftCards') or [] if t not in STATE['giftCardTokens']]
    if bad:
        pay['GiftCards'] = [t for t in pay['GiftCards'] if t not in bad]
        return [('checkout.BasketGiftCardPayments.invalid_gift_card', 'A gift card is not valid any more.')]
    return []


@route('PUT', r'Baskets/(?P<token>[^/]+)/Checkout')
def refresh_checkout(req):
    b, err = checkout_basket(req)
    if err:
        return err
    alerts = baskets.validate(b) + gift_card_alerts(b)
    return ok(baskets.checkout_json(b, alerts))


@route('PATCH', r'Baskets/(?P<token>[^/]+)/Checkout')
def patch_checkout(req):
    b, err = checkout_basket(req)
    if err:
        return err
    params = req.json().get('Params')
    if not isinstance(params, dict):
        return api_error(400, 'InvalidRequest', 'The checkout update needs Params.', 'Params')
    if params.get('ShipmentParams') and (params['ShipmentParams'].get('ShipmentMethod') or {}).get('DeliveryGroup') \
            not in [None] + list(baskets.GROUPS):
        return api_error(400, 'InvalidDeliveryGroup', 'Unknown delivery group.', 'DeliveryGroup')
    if params.get('PaymentParams') and params['PaymentParams'].get('PaymentMethodId') not in baskets.PAYMENTS:
        return api_error(400, 'InvalidPaymentMethod', 'Unknown payment method.', 'PaymentMethodId')
    apply_patch(b, params, accounts.user_for(req))
    alerts = baskets.validate(b) + gift_card_alerts(b)
    return ok(baskets.checkout_json(b, alerts))


@route('GET', r'Baskets/(?P<token>[^/]+)/Checkout/Departments')
def checkout_departments(req):
    b, err = checkout_basket(req)
    if err:
        return err
    return ok({'Departments': baskets.departments_json(b)})


# ---- gift cards and SalesMaster2 ----------------------------------------------------------------

@route('POST', r'GiftCard/ValidateByNumber')
def validate_gift_card(req):
    body = req.json()
    cards = body.get('Cards') or []
    if not cards:
        return errors(400, [('Required', 'Give the card number and PIN.', 'Number')])
    out = []
    for c in cards:
        card = next((g for g in CHECKOUT['giftCards'] if g['Number'] == c.get('Number')), None)
        if card is None or card['Pin'] != c.get('Pin'):
            return errors(400, [('GiftCardWrongPinOrNumber', 'The card number or PIN is incorrect.', 'Number')])
        # A used-up card comes back with its zero balance: the app tells the user it is depleted.
        balance = STATE['giftCards'][card['Number']]
        tok = baskets.token()
        STATE['giftCardTokens'][tok] = {'number': card['Number'], 'balance': balance}
        out.append({'Number': card['Number'], 'Balance': {'Amount': balance, 'Currency': 'PLN'}, 'AccessToken': tok,
                    'ErrorMessage': None})
    return ok({'Cards': out})


def calculation(req, keys):
    body = req.json()
    missing = [k for k in keys if not body.get(k)]
    if missing:
        return errors(400, [('Required', 'Give %s.' % k, k) for k in missing])
    if not baskets.find(body.get(keys[0])):
        return no_basket(body.get(keys[0]))
    STATE['calculations'].append(body)
    return ok(None)


@route('PUT', r'api/v1/Calculations', shop=False)
def salesmaster_update(req):
    return calculation(req, ['newBasketToken', 'oldBasketToken'])


@route('POST', r'api/v1/Calculations', shop=False)
def salesmaster_calculation(req):
    return calculation(req, ['basketToken', 'linkCode', 'link'])
